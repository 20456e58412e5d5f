// Stand-in for MNUpdateAPK's file provider: serves downloaded APKs of the update folder (read only) to the
// package installer. Registered in the manifest with authority "<package>.updatefileprovider".
package com.maning.updatelibrary;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class InstallFileProvider extends ContentProvider {

    static Uri uriFor(Context context, File file) throws IOException {
        File dir = updateDir(context, file);
        if (dir == null) throw new IOException(file + " is not in an update folder");
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".updatefileprovider")
                .appendPath(dir.getParentFile().equals(context.getCacheDir()) ? "internal" : "external")
                .appendPath(file.getName()).build();
    }

    private static File updateDir(Context context, File file) throws IOException {
        File parent = file.getCanonicalFile().getParentFile();
        for (File base : new File[]{context.getExternalCacheDir(), context.getCacheDir()}) {
            if (base != null && new File(base, "update").getCanonicalFile().equals(parent)) return parent;
        }
        return null;
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        Context context = getContext();
        if (context == null || uri.getPathSegments().size() != 2) throw new FileNotFoundException(String.valueOf(uri));
        File base = "internal".equals(uri.getPathSegments().get(0)) ? context.getCacheDir() : context.getExternalCacheDir();
        String name = uri.getPathSegments().get(1);
        if (base == null || name.contains("/") || name.startsWith(".")) throw new FileNotFoundException(String.valueOf(uri));
        File file = new File(new File(base, "update"), name);
        if (!file.isFile()) throw new FileNotFoundException(String.valueOf(uri));
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "application/vnd.android.package-archive";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
