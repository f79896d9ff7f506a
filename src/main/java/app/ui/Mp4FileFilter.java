/*
 * Shared filter accepting names ending in lowercase ".mp4"; "clip.MP4" is rejected, and the
 * directory is ignored.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class Mp4FileFilter implements FilenameFilter {
    public static final Mp4FileFilter INSTANCE = new Mp4FileFilter();

    @Override
    public final boolean accept(File file, String fileName) {
        return fileName.endsWith(".mp4");
    }
}
