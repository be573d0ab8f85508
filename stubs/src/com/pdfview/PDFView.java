// Stand-in for com.pdfview.PDFView (a PDF viewer not served by any reachable registry). The app only
// lays it out and binds it, loading no file into it, so it is a plain empty view.
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {
    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
