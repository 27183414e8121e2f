// Stand-in for the TRTC SDK's TRTCCloudDef (com.tencent.trtc.TRTCCloudDef). The only served build
// (LiteAVSDK_TRTC) is native code that cannot load on this host; these are the parameter classes
// the meeting screen fills and reads.
package com.tencent.trtc;

public class TRTCCloudDef {

    /** Network quality of one user: 0 unknown, 1 best ... 6 down. */
    public static class TRTCQuality {
        public int quality;
    }

    /** Network QoS preference: 1 smooth, 2 clear. */
    public static class TRTCNetworkQosParam {
        public int preference;
    }

    /** Video encoder settings. */
    public static class TRTCVideoEncParam {
        /**
         * These fields start at zero or false in this stub, while the SDK's constructor fills in
         * its own default resolution, frame rate and bitrate.
         */
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
        public boolean enableAdjustRes;
    }

    /** Screen-share settings; the screen uses the defaults. */
    public static class TRTCScreenShareParams {
    }
}
