// Stand-in for the TRTC meeting component's FeatureConfig
// (com.tencent.liteav.meeting.ui.widget.feature), which no registry serves: process-wide meeting
// feature switches.
package com.tencent.liteav.meeting.ui.widget.feature;

public class FeatureConfig {

    private static final FeatureConfig INSTANCE = new FeatureConfig();

    private boolean mRecording;
    private boolean mAudioVolumeEvaluation = true;

    private FeatureConfig() {
    }

    public static FeatureConfig getInstance() {
        return INSTANCE;
    }

    public void setRecording(boolean recording) {
        mRecording = recording;
    }

    public boolean isAudioVolumeEvaluation() {
        return mAudioVolumeEvaluation;
    }

    public void setAudioVolumeEvaluation(boolean audioVolumeEvaluation) {
        mAudioVolumeEvaluation = audioVolumeEvaluation;
    }
}
