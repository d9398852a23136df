package com.seldato.image.download;

/**
 * What an ImageDownloadThread downloads for. The thread keeps it and calls nothing on it.
 */
public interface ResourceHost {
}
