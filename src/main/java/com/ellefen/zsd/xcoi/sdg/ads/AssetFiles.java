/*
 * Copies, reads, opens and searches files bundled in the app's assets through the Context's
 * AssetManager. copyAsset validates its inputs, creates the target's parent directories, applies
 * the overwrite flag and then streams the asset into the file with copyStream. readAssetText
 * builds on readAssetBytes, which builds on openAsset. Caught failures are printed or logged and
 * become null, false, a partial count or an early return instead of being thrown.
 */
package com.ellefen.zsd.xcoi.sdg.ads;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetFiles {
    /**
     * A null argument is skipped, and an IOException from close is printed rather than rethrown,
     * so this can be used on cleanup paths.
     */
    public static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void copyAsset(Context context, String assetFileName, File file) {
        // Passes overwrite as false, so an existing target file is left unchanged.
        copyAsset(context, assetFileName, file, false);
    }

    public static void copyAsset(Context context, String assetFileName, File targetFile, boolean overwrite) {
        // A null context or target makes the call a no-op. An empty asset name skips the whole try
        // body, so no directories are created either.
        if (context == null || targetFile == null) {
            return;
        }

        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            if (!TextUtils.isEmpty(assetFileName)) {

                File parentDir = targetFile.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    // The mkdirs result is not checked; if the directory is still missing, the
                    // FileOutputStream below throws FileNotFoundException, which the catch
                    // handles.
                    parentDir.mkdirs();
                }

                // Parent directories were already created above, so even a skipped copy leaves
                // them in place.
                if (targetFile.exists() && !overwrite) {
                    return;
                }
                // The asset is opened first, so an existing file is only replaced by one that can be read.
                inputStream = context.getAssets().open(assetFileName);
                if (targetFile.exists()) {
                    targetFile.delete();
                    targetFile.createNewFile();
                }

                outputStream = new FileOutputStream(targetFile);

                // copyStream stops at a read or write error without throwing, so in that case the
                // file holds only the bytes copied so far.
                copyStream(inputStream, outputStream);

                closeQuietly(outputStream);
                closeQuietly(inputStream);
            }
        } catch (IOException e) {
            // Both closes are repeated here because an exception skips the ones in the try body; a
            // stream that was never opened is still null, which closeQuietly accepts.
            e.printStackTrace();
            closeQuietly(outputStream);
            closeQuietly(inputStream);
        }
    }

    /**
     * Sizes the array from available() on the opened stream and fills it with a single read call.
     * It returns null for a null context or an empty name.
     */
    public static byte[] readAssetBytes(Context context, String assetFileName) {
        byte[] buffer = null;
        InputStream is = null;
        if (context == null || TextUtils.isEmpty(assetFileName)) {
            return null;
        }
        try {
            is = openAsset(context, assetFileName);
            int length = is.available();
            buffer = new byte[length];
            is.read(buffer);
            return buffer;
        } catch (Exception e) {
            // For example, a missing asset makes openAsset return null, so is.available() throws
            // NullPointerException and lands here while buffer is still null.
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                }
            }
        }
        // Reached only after an exception. buffer is null if the failure came before allocation,
        // or an already allocated array if read itself failed.
        return buffer;
    }

    /**
     * The caller owns the returned stream and must close it. It returns null for bad input or when
     * open throws.
     */
    public static InputStream openAsset(Context context, String assetFileName) {
        try {
            if (context == null || TextUtils.isEmpty(assetFileName)) {
                return null;
            }
            return context.getAssets().open(assetFileName);
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return null;
    }

    public static String readAssetText(Context context, String assetFileName) {
        String output = null;
        if (context == null || TextUtils.isEmpty(assetFileName)) {
            return null;
        }
        try {
            // If readAssetBytes returns null, the String constructor throws, and the catch below
            // turns that into a null result.
            output = new String(readAssetBytes(context, assetFileName), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return output;
    }

    public static boolean hasAsset(Context context, String assetFileName) {
        if (context != null && !TextUtils.isEmpty(assetFileName)) {
            // The search starts at the asset root. Because only bare entry names are compared, a
            // matching name at any depth counts as found.
            return assetExists(context.getAssets(), "", assetFileName);
        }

        return false;
    }

    // Recursively searches the asset tree below currentPath for an entry with the given name.
    public static boolean assetExists(AssetManager assetManager, String currentPath, String targetFilePath) {
        try {
            // Listing a plain file yields no entries, which ends the recursion on that branch.
            String[] assetFiles = assetManager.list(currentPath);
            if (assetFiles != null) {
                for (String assetFile : assetFiles) {
                    // At the root the child path is just the entry name; below it, the current
                    // path and the name are joined with the decoded separator.
                    String assetFilePath = currentPath.isEmpty() ? assetFile : currentPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + assetFile;
                    if (assetFile.equals(targetFilePath)) {
                        return true;
                    } else if (assetExists(assetManager, assetFilePath, targetFilePath)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            // A listing failure makes only this level return false, and the caller's loop goes on
            // with the remaining siblings.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Reads in 1024-byte chunks until end of stream and returns the total written, without closing
     * either stream. For example, a 2500-byte input is read as 1024, 1024 and 452 bytes and
     * returns 2500.
     */
    public static long copyStream(final InputStream is, final OutputStream os) {
        final byte[] buffer = new byte[1024];
        int n = 0;
        long count = 0;
        try {
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
                count += n;
            }
        } catch (IOException e) {
            // On failure the number of bytes copied so far is returned.
        }
        return count;
    }

}
