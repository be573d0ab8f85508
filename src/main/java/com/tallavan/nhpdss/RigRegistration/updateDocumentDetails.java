package com.tallavan.nhpdss.RigRegistration;

import android.content.Intent;
import android.os.Bundle;

import com.tallavan.nhpdss.Util.Config;

import java.util.List;

/**
 * UpdateRigActivity's "Document Upload" tab: the documents of a stored application. A draft ("D")
 * uploads and submits as on a new rig; a rejected one ("0") replaces documents (rig/updateRejDoc);
 * in any other status the documents can only be viewed.
 */
public class updateDocumentDetails extends DocumentDetails {
    /** registeredrig's column (from getUserRigs) holding each document's name; null where it keeps none. */
    static final String[] STORED = {"incometaxfilepath", "gsdareg_doc", "rig_rto_doc", "taxcertificate_path",
            "insurancecertificate_path", "pancertificate_path", null, null, "rigphoto_path", "rigphotocertificate_path",
            "registrationfeecertificate_path", null};
    String formStatus, actionStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean editable = "D".equals(formStatus) || "0".equals(formStatus);
        for (int i = 0; i < DOCCAT.length; i++) {
            if (STORED[i] != null) {
                List<String> stored = mydb.getarrayvaluefromLogin(STORED[i], Rigno, "registeredrig");
                if (stored.size() > 0 && stored.get(0) != null) {
                    paths[i].setText(stored.get(0));
                    uploaded[i] = stored.get(0).length() > 0;
                }
            }
            findViewById(VIEWS[i][0]).setEnabled(editable);
            findViewById(VIEWS[i][1]).setEnabled(editable);
        }
        btnsaveupload2.setEnabled("D".equals(formStatus));
    }

    /** The extras UpdateRigActivity gives this tab. */
    @Override
    void readExtras(Bundle extras) {
        if (extras != null) {
            Rigno = extras.getString("strRigNo").toString().trim();
            ID = extras.getString("ID").toString().trim();
            Mobile = extras.getString("mobile").toString().trim();
            flagnew = extras.getString("flag");
            formStatus = extras.getString("formStatus").toString().trim();
            actionStatus = extras.getString("actionStatus").toString().trim();
        }
    }

    @Override
    String uploadUrl() {
        return "0".equals(formStatus) ? Config.UpdateRigDocs : Config.UploadRigDocs;
    }

    @Override
    void previous() {
        Intent j = new Intent(getApplicationContext(), UpdateRigActivity.class);
        j.putExtra("strRigNo", Rigno);
        j.putExtra("actionStatus", actionStatus);
        j.putExtra("formStatus", formStatus);
        j.putExtra("ID", ID);
        j.putExtra("Mobile", Mobile);
        j.putExtra("flag", "2");
        startActivity(j);
        finish();
    }
}
