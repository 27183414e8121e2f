package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMElem: the base of the content elements of a message.
 */
public class V2TIMElem {

    /**
     * Progress of a file transfer in bytes.
     */
    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        public V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }
}
