/*
 * Keeps the root RelativeLayout and the app's PDFView as final fields of the resources screen's
 * binding. A subclass fills them once through the protected constructor.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.util.pdfview.PDFView;

/**
 * Abstract data binding for R.layout.activity_resources: the PDF viewer under the root.
 */
public abstract class ActivityResourcesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout myRoot;

  /**
   * Typed as the app's own PDFView, so callers get its methods directly instead of a plain View.
   */
  @NonNull
  public final PDFView pdView;

  protected ActivityResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout myRoot, PDFView pdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myRoot = myRoot;
    this.pdView = pdView;
  }
}
