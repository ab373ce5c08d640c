/*
 * Hands an existing file on disk to the Android print framework as one document of unknown page
 * count. The framework first calls onLayout, which returns document info, then onWrite, which
 * copies the file's bytes unchanged into the descriptor it supplies and reports all pages as
 * written. Each step checks the cancellation signal and reports through its callback.
 */
package com.solteto.read.richtext.reader.All_Adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Adapter_Print_PdfDocument extends PrintDocumentAdapter {

    Context context;
    /**
     * Path of the file to print; it is opened only in onWrite, so a missing file shows up as a
     * write failure.
     */
    String pathName;

    public Adapter_Print_PdfDocument(Context context, String pathName) {
        this.context = context;
        this.pathName = pathName;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // A cancelled layout reports only onLayoutCancelled and returns no document info.
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            return;
        }
        // Layout is reported as changed whenever the print attributes differ
        layoutResultCallback.onLayoutFinished(new PrintDocumentInfo.Builder(" file name")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build(), !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(new File(this.pathName));
            outputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            // Only the count each read returns is written: a 40000-byte file goes out as 16384,
            // 16384 and 7232 bytes, then read returns -1.
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                // Checking cancellation on every chunk stops the copy early, and the block below
                // then reports cancelled.
                if (read < 0 || cancellationSignal.isCanceled()) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            if (cancellationSignal.isCanceled()) {
                writeResultCallback.onWriteCancelled();
            } else {
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            // Any exception, such as a missing file, becomes a failure carrying its message, which
            // may be null.
            writeResultCallback.onWriteFailed(e.getMessage());
        } finally {
            // Close errors are swallowed, so the result already reported stands.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
