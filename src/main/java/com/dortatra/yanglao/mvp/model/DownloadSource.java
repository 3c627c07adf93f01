/*
 * Record of four fields with getters only. Nothing here sets them, so without a reflective fill
 * name and url are null, size 0 and sourceCode false.
 */
package com.dortatra.yanglao.mvp.model;

/**
 * A downloadable file: its name, address, size in bytes (0 when unknown) and whether it is
 * source code.
 */
public class DownloadSource {
    private String name;
    private String url;
    private long size;
    private boolean sourceCode;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public boolean isSourceCode() {
        return sourceCode;
    }
}
