// Stand-in for the TRTC demo's BeautyParams (com.tencent.liteav.demo.beauty), which no registry
// serves: the default beauty-filter values handed to the meeting's beauty manager.
package com.tencent.liteav.demo.beauty;

public class BeautyParams {
    /** 0 smooth, 1 natural. */
    public int mBeautyStyle = 0;
    /** Levels run from 0 (off) to 9. */
    public int mBeautyLevel = 4;
    public int mWhiteLevel = 1;
    public int mRuddyLevel = 0;
}
