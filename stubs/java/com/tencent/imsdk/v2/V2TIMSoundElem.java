package com.tencent.imsdk.v2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

/**
 * Stand-in for the Tencent IM SDK's V2TIMSoundElem: a voice clip. There is no cloud storage here;
 * "downloading" copies the clip's local file to the path asked for.
 */
public class V2TIMSoundElem extends V2TIMElem {
    private final String uuid = UUID.randomUUID().toString();
    private final String path;

    V2TIMSoundElem(String path) {
        this.path = path;
    }

    public String getUUID() {
        return uuid;
    }

    public void downloadSound(String targetPath, V2TIMDownloadCallback callback) {
        File source = path == null ? null : new File(path);
        if (source == null || !source.exists()) {
            callback.onError(6004, "sound file not found");
            return;
        }
        try {
            File target = new File(targetPath);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // Progress is reported once, at the full size, after the copy; the SDK reports it
            // while the download runs.
            callback.onProgress(new V2ProgressInfo(source.length(), source.length()));
            callback.onSuccess();
        } catch (IOException e) {
            callback.onError(6004, e.getMessage());
        }
    }
}
