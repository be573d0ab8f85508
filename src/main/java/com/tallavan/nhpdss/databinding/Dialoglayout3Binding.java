/*
 * Holds typed references to the views of the dialoglayout3 layout, whose root is a LinearLayout,
 * so callers reach each child through a public final field instead of repeated id lookups. The two
 * inflate overloads turn the layout resource into a view tree and pass it to bind, which also
 * works on its own for a tree inflated elsewhere. bind looks up 53 child ids in a fixed order and
 * stops at the first one that is absent. It then either builds the binding through the private
 * constructor or throws an exception naming that id. Once built, the object only stores the
 * references it was given and changes nothing.
 */
package com.tallavan.nhpdss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallavan.nhpdss.R;

public final class Dialoglayout3Binding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, as the ViewBinding interface requires.
   * The child views below are public final fields that callers read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field below is non-null once construction finishes, because bind returns a binding only
   * after every lookup has found its view. Callers may therefore use the fields without null
   * checks.
   */
  @NonNull
  public final LinearLayout bactsamplelayout;

  @NonNull
  public final Button btnCapturePicture;

  @NonNull
  public final Button btnCapturePicturechemical;

  @NonNull
  public final Button btnCapturePictureswl;

  @NonNull
  public final Button btnGPS;

  /**
   * Field names follow their layout ids with underscores dropped and the next letter capitalised:
   * butt_imgPreviewclosebact becomes buttImgPreviewclosebact, and button_save becomes buttonSave.
   * The ids themselves appear in bind.
   */
  @NonNull
  public final Button buttImgPreviewclosebact;

  @NonNull
  public final Button buttImgPreviewclosechemical;

  @NonNull
  public final Button buttImgPreviewcloseswl;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final TextView cg;

  @NonNull
  public final TextView cgmsagbanner;

  @NonNull
  public final TextView cgmsagbanner3;

  @NonNull
  public final TextView cgmsagbannerbact;

  @NonNull
  public final LinearLayout chemicallayout;

  @NonNull
  public final TextView chemicalphoto;

  @NonNull
  public final TextView depth;

  @NonNull
  public final TextView diameter;

  @NonNull
  public final EditText editRemark1;

  @NonNull
  public final EditText editRemark1chemical;

  @NonNull
  public final EditText editRemarkbact;

  @NonNull
  public final EditText editWaterlevel;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgPreviewbact;

  @NonNull
  public final ImageView imgPreviewchemical;

  @NonNull
  public final ImageView imgPreviewswl;

  @NonNull
  public final LinearLayout layoutGPS;

  @NonNull
  public final TextView lining;

  @NonNull
  public final LinearLayout loReason;

  @NonNull
  public final LinearLayout loReasonchemical;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView obwellid;

  /**
   * The four Spinner fields are the layout's only selection widgets. What they list depends on
   * adapters set outside this binding.
   */
  @NonNull
  public final Spinner spReason;

  @NonNull
  public final Spinner spReasonchemical;

  @NonNull
  public final Spinner spSample;

  @NonNull
  public final Spinner spSamplechemical;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCameragftxt;

  @NonNull
  public final TextView tvCameragftxtchemiical;

  @NonNull
  public final TextView tvCameratxt;

  @NonNull
  public final TextView tvCameratxtchemical;

  @NonNull
  public final TextView tvChemical;

  @NonNull
  public final TextView tvLocationMsg;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvbact;

  @NonNull
  public final TextView tvwaterlevel;

  @NonNull
  public final TextView txtAccuracy;

  @NonNull
  public final TextView txtDatetime;

  @NonNull
  public final TextView txtLatitude;

  @NonNull
  public final TextView txtLongitude;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView waterlevel;

  @NonNull
  public final LinearLayout waterlevellayout;

  /**
   * Only bind calls this private constructor, passing arguments by position. Many parameters share
   * the TextView type, so swapping two of them would still compile but would connect a field to
   * the wrong view. When adding or removing a view, change the field, this parameter, the
   * assignment and the call in bind at the same position.
   */
  private Dialoglayout3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout bactsamplelayout,
      @NonNull Button btnCapturePicture, @NonNull Button btnCapturePicturechemical,
      @NonNull Button btnCapturePictureswl, @NonNull Button btnGPS,
      @NonNull Button buttImgPreviewclosebact, @NonNull Button buttImgPreviewclosechemical,
      @NonNull Button buttImgPreviewcloseswl, @NonNull Button buttonSave, @NonNull TextView cg,
      @NonNull TextView cgmsagbanner, @NonNull TextView cgmsagbanner3,
      @NonNull TextView cgmsagbannerbact, @NonNull LinearLayout chemicallayout,
      @NonNull TextView chemicalphoto, @NonNull TextView depth, @NonNull TextView diameter,
      @NonNull EditText editRemark1, @NonNull EditText editRemark1chemical,
      @NonNull EditText editRemarkbact, @NonNull EditText editWaterlevel,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imgPreviewbact,
      @NonNull ImageView imgPreviewchemical, @NonNull ImageView imgPreviewswl,
      @NonNull LinearLayout layoutGPS, @NonNull TextView lining, @NonNull LinearLayout loReason,
      @NonNull LinearLayout loReasonchemical, @NonNull TextView location,
      @NonNull TextView obwellid, @NonNull Spinner spReason, @NonNull Spinner spReasonchemical,
      @NonNull Spinner spSample, @NonNull Spinner spSamplechemical, @NonNull TextView titleText,
      @NonNull TextView tvCameragftxt, @NonNull TextView tvCameragftxtchemiical,
      @NonNull TextView tvCameratxt, @NonNull TextView tvCameratxtchemical,
      @NonNull TextView tvChemical, @NonNull TextView tvLocationMsg, @NonNull TextView tvUid,
      @NonNull TextView tvbact, @NonNull TextView tvwaterlevel, @NonNull TextView txtAccuracy,
      @NonNull TextView txtDatetime, @NonNull TextView txtLatitude, @NonNull TextView txtLongitude,
      @NonNull TextView versionText, @NonNull TextView waterlevel,
      @NonNull LinearLayout waterlevellayout) {
    // The assignments only store references and do no checks. The non-null guarantee comes from
    // the lookups in bind.
    this.rootView = rootView;
    this.bactsamplelayout = bactsamplelayout;
    this.btnCapturePicture = btnCapturePicture;
    this.btnCapturePicturechemical = btnCapturePicturechemical;
    this.btnCapturePictureswl = btnCapturePictureswl;
    this.btnGPS = btnGPS;
    this.buttImgPreviewclosebact = buttImgPreviewclosebact;
    this.buttImgPreviewclosechemical = buttImgPreviewclosechemical;
    this.buttImgPreviewcloseswl = buttImgPreviewcloseswl;
    this.buttonSave = buttonSave;
    this.cg = cg;
    this.cgmsagbanner = cgmsagbanner;
    this.cgmsagbanner3 = cgmsagbanner3;
    this.cgmsagbannerbact = cgmsagbannerbact;
    this.chemicallayout = chemicallayout;
    this.chemicalphoto = chemicalphoto;
    this.depth = depth;
    this.diameter = diameter;
    this.editRemark1 = editRemark1;
    this.editRemark1chemical = editRemark1chemical;
    this.editRemarkbact = editRemarkbact;
    this.editWaterlevel = editWaterlevel;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imgPreviewbact = imgPreviewbact;
    this.imgPreviewchemical = imgPreviewchemical;
    this.imgPreviewswl = imgPreviewswl;
    this.layoutGPS = layoutGPS;
    this.lining = lining;
    this.loReason = loReason;
    this.loReasonchemical = loReasonchemical;
    this.location = location;
    this.obwellid = obwellid;
    this.spReason = spReason;
    this.spReasonchemical = spReasonchemical;
    this.spSample = spSample;
    this.spSamplechemical = spSamplechemical;
    this.titleText = titleText;
    this.tvCameragftxt = tvCameragftxt;
    this.tvCameragftxtchemiical = tvCameragftxtchemiical;
    this.tvCameratxt = tvCameratxt;
    this.tvCameratxtchemical = tvCameratxtchemical;
    this.tvChemical = tvChemical;
    this.tvLocationMsg = tvLocationMsg;
    this.tvUid = tvUid;
    this.tvbact = tvbact;
    this.tvwaterlevel = tvwaterlevel;
    this.txtAccuracy = txtAccuracy;
    this.txtDatetime = txtDatetime;
    this.txtLatitude = txtLatitude;
    this.txtLongitude = txtLongitude;
    this.versionText = versionText;
    this.waterlevel = waterlevel;
    this.waterlevellayout = waterlevellayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the same LinearLayout that was passed to bind. Adding it to a dialog or other
    // container is left to the caller.
    return rootView;
  }

  @NonNull
  public static Dialoglayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Without a parent, the root view gets no
    // LayoutParams from a container, so the caller must size it when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialoglayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. The parent is still
    // passed so the inflater can build LayoutParams that suit that container. Attaching is handled
    // separately below so that the binding is built from the inflated root itself.
    View root = inflater.inflate(R.layout.dialoglayout3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With attachToParent false, a null parent is acceptable and behaves like the
    // one-argument overload.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static Dialoglayout3Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Each lookup assigns id before testing its result. id is therefore definitely assigned
    // whenever control leaves this labelled block by break. After a break it holds the id of the
    // first view that was not found.
    missingId: {
      // Lookups run in the same order as the constructor parameters. Only the first missing view
      // is reported, even if several are absent.
      id = R.id.bactsamplelayout;
      // The search starts below rootView, so a view is found only if it is a descendant of the
      // root. The result is assigned straight to the declared type, so a view with a matching id
      // but a different class fails with a ClassCastException rather than reaching the null check.
      LinearLayout bactsamplelayout = ViewBindings.findChildViewById(rootView, id);
      if (bactsamplelayout == null) {
        break missingId;
      }

      id = R.id.btnCapturePicture;
      Button btnCapturePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapturePicture == null) {
        break missingId;
      }

      id = R.id.btnCapturePicturechemical;
      Button btnCapturePicturechemical = ViewBindings.findChildViewById(rootView, id);
      if (btnCapturePicturechemical == null) {
        break missingId;
      }

      id = R.id.btnCapturePictureswl;
      Button btnCapturePictureswl = ViewBindings.findChildViewById(rootView, id);
      if (btnCapturePictureswl == null) {
        break missingId;
      }

      id = R.id.btnGPS;
      Button btnGPS = ViewBindings.findChildViewById(rootView, id);
      if (btnGPS == null) {
        break missingId;
      }

      // This is an example of the id to field renaming: id butt_imgPreviewclosebact is stored in
      // the local buttImgPreviewclosebact and later in the field of that name.
      id = R.id.butt_imgPreviewclosebact;
      Button buttImgPreviewclosebact = ViewBindings.findChildViewById(rootView, id);
      if (buttImgPreviewclosebact == null) {
        break missingId;
      }

      id = R.id.butt_imgPreviewclosechemical;
      Button buttImgPreviewclosechemical = ViewBindings.findChildViewById(rootView, id);
      if (buttImgPreviewclosechemical == null) {
        break missingId;
      }

      id = R.id.butt_imgPreviewcloseswl;
      Button buttImgPreviewcloseswl = ViewBindings.findChildViewById(rootView, id);
      if (buttImgPreviewcloseswl == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // Example of the stop rule: if the first nine views exist but cg does not, the lookup
      // returns null and the break leaves id equal to R.id.cg. The message then names cg, and no
      // later view is checked.
      id = R.id.cg;
      TextView cg = ViewBindings.findChildViewById(rootView, id);
      if (cg == null) {
        break missingId;
      }

      id = R.id.cgmsagbanner;
      TextView cgmsagbanner = ViewBindings.findChildViewById(rootView, id);
      if (cgmsagbanner == null) {
        break missingId;
      }

      id = R.id.cgmsagbanner3;
      TextView cgmsagbanner3 = ViewBindings.findChildViewById(rootView, id);
      if (cgmsagbanner3 == null) {
        break missingId;
      }

      id = R.id.cgmsagbannerbact;
      TextView cgmsagbannerbact = ViewBindings.findChildViewById(rootView, id);
      if (cgmsagbannerbact == null) {
        break missingId;
      }

      id = R.id.chemicallayout;
      LinearLayout chemicallayout = ViewBindings.findChildViewById(rootView, id);
      if (chemicallayout == null) {
        break missingId;
      }

      id = R.id.chemicalphoto;
      TextView chemicalphoto = ViewBindings.findChildViewById(rootView, id);
      if (chemicalphoto == null) {
        break missingId;
      }

      id = R.id.depth;
      TextView depth = ViewBindings.findChildViewById(rootView, id);
      if (depth == null) {
        break missingId;
      }

      id = R.id.diameter;
      TextView diameter = ViewBindings.findChildViewById(rootView, id);
      if (diameter == null) {
        break missingId;
      }

      id = R.id.edit_remark1;
      EditText editRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (editRemark1 == null) {
        break missingId;
      }

      id = R.id.edit_remark1chemical;
      EditText editRemark1chemical = ViewBindings.findChildViewById(rootView, id);
      if (editRemark1chemical == null) {
        break missingId;
      }

      id = R.id.edit_remarkbact;
      EditText editRemarkbact = ViewBindings.findChildViewById(rootView, id);
      if (editRemarkbact == null) {
        break missingId;
      }

      id = R.id.edit_waterlevel;
      EditText editWaterlevel = ViewBindings.findChildViewById(rootView, id);
      if (editWaterlevel == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgPreviewbact;
      ImageView imgPreviewbact = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewbact == null) {
        break missingId;
      }

      id = R.id.imgPreviewchemical;
      ImageView imgPreviewchemical = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewchemical == null) {
        break missingId;
      }

      id = R.id.imgPreviewswl;
      ImageView imgPreviewswl = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewswl == null) {
        break missingId;
      }

      id = R.id.layoutGPS;
      LinearLayout layoutGPS = ViewBindings.findChildViewById(rootView, id);
      if (layoutGPS == null) {
        break missingId;
      }

      id = R.id.lining;
      TextView lining = ViewBindings.findChildViewById(rootView, id);
      if (lining == null) {
        break missingId;
      }

      // lo_reason and lo_reasonchemical are looked up as LinearLayout. Changing either to another
      // container type in the layout would need its type changed here and in the field.
      id = R.id.lo_reason;
      LinearLayout loReason = ViewBindings.findChildViewById(rootView, id);
      if (loReason == null) {
        break missingId;
      }

      id = R.id.lo_reasonchemical;
      LinearLayout loReasonchemical = ViewBindings.findChildViewById(rootView, id);
      if (loReasonchemical == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.obwellid;
      TextView obwellid = ViewBindings.findChildViewById(rootView, id);
      if (obwellid == null) {
        break missingId;
      }

      id = R.id.sp_reason;
      Spinner spReason = ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
        break missingId;
      }

      id = R.id.sp_reasonchemical;
      Spinner spReasonchemical = ViewBindings.findChildViewById(rootView, id);
      if (spReasonchemical == null) {
        break missingId;
      }

      id = R.id.sp_sample;
      Spinner spSample = ViewBindings.findChildViewById(rootView, id);
      if (spSample == null) {
        break missingId;
      }

      id = R.id.sp_samplechemical;
      Spinner spSamplechemical = ViewBindings.findChildViewById(rootView, id);
      if (spSamplechemical == null) {
        break missingId;
      }

      // title_text and version_text are ordinary required TextViews. Like every lookup here, each
      // must exist, or bind throws.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_cameragftxt;
      TextView tvCameragftxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCameragftxt == null) {
        break missingId;
      }

      id = R.id.tv_cameragftxtchemiical;
      TextView tvCameragftxtchemiical = ViewBindings.findChildViewById(rootView, id);
      if (tvCameragftxtchemiical == null) {
        break missingId;
      }

      id = R.id.tv_cameratxt;
      TextView tvCameratxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCameratxt == null) {
        break missingId;
      }

      id = R.id.tv_cameratxtchemical;
      TextView tvCameratxtchemical = ViewBindings.findChildViewById(rootView, id);
      if (tvCameratxtchemical == null) {
        break missingId;
      }

      id = R.id.tvChemical;
      TextView tvChemical = ViewBindings.findChildViewById(rootView, id);
      if (tvChemical == null) {
        break missingId;
      }

      id = R.id.tvLocationMsg;
      TextView tvLocationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationMsg == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tvbact;
      TextView tvbact = ViewBindings.findChildViewById(rootView, id);
      if (tvbact == null) {
        break missingId;
      }

      id = R.id.tvwaterlevel;
      TextView tvwaterlevel = ViewBindings.findChildViewById(rootView, id);
      if (tvwaterlevel == null) {
        break missingId;
      }

      id = R.id.txt_accuracy;
      TextView txtAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (txtAccuracy == null) {
        break missingId;
      }

      id = R.id.txt_datetime;
      TextView txtDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDatetime == null) {
        break missingId;
      }

      id = R.id.txt_latitude;
      TextView txtLatitude = ViewBindings.findChildViewById(rootView, id);
      if (txtLatitude == null) {
        break missingId;
      }

      id = R.id.txt_longitude;
      TextView txtLongitude = ViewBindings.findChildViewById(rootView, id);
      if (txtLongitude == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.waterlevel;
      TextView waterlevel = ViewBindings.findChildViewById(rootView, id);
      if (waterlevel == null) {
        break missingId;
      }

      // waterlevellayout is the last of the 53 lookups. If this one passes, every local is
      // non-null and the return below runs.
      id = R.id.waterlevellayout;
      LinearLayout waterlevellayout = ViewBindings.findChildViewById(rootView, id);
      if (waterlevellayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check. bind therefore requires a view tree
      // whose root is a LinearLayout, such as one inflated from dialoglayout3; any other root type
      // throws a ClassCastException here.
      return new Dialoglayout3Binding((LinearLayout) rootView, bactsamplelayout, btnCapturePicture,
          btnCapturePicturechemical, btnCapturePictureswl, btnGPS, buttImgPreviewclosebact,
          buttImgPreviewclosechemical, buttImgPreviewcloseswl, buttonSave, cg, cgmsagbanner,
          cgmsagbanner3, cgmsagbannerbact, chemicallayout, chemicalphoto, depth, diameter,
          editRemark1, editRemark1chemical, editRemarkbact, editWaterlevel, imageView1, imageView2,
          imgPreviewbact, imgPreviewchemical, imgPreviewswl, layoutGPS, lining, loReason,
          loReasonchemical, location, obwellid, spReason, spReasonchemical, spSample,
          spSamplechemical, titleText, tvCameragftxt, tvCameragftxtchemiical, tvCameratxt,
          tvCameratxtchemical, tvChemical, tvLocationMsg, tvUid, tvbact, tvwaterlevel, txtAccuracy,
          txtDatetime, txtLatitude, txtLongitude, versionText, waterlevel, waterlevellayout);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns it into the package:type/entry form, so a missing cg would be reported as the app
    // package followed by :id/cg.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with a readable id, rather than as a later
    // null dereference of a field. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
