/*
 * Activity that shows one rig's casing record. It reads the rig id from the RigId intent extra and
 * loads that rig's casing rows through DBHelper. If any rows exist, it fills a sized casing column
 * and a legend list from them. The id is also shown as the borewell label. The back button starts
 * RigFieldDataMappingActivity and finishes this activity, so it leaves the back stack.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_casing;
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.database.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class ViewCasing extends AppCompatActivity {
String rigno;
    LinearLayout llrigDetails;
    Button btn_back;
    FrameLayout flNoRigData,flNoLegendData;
    RecyclerView rvRigLitho,rvLegends;
    TextView tvrigGraphTitle,tvBorwellId;
    ImageView ivrigGround;
    DBHelper db;
    List<rig_fld_diary_casing> objcasinglist;
    List<rig_fld_diary_lithology> objprincipalaquifier;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_casing);

        db=new DBHelper(this);
        // Null when the extra is absent; it goes straight to the database query and to the label.
        rigno=getIntent().getStringExtra("RigId");
        objcasinglist=new ArrayList<>();
        objcasinglist=db.getCasingdetailsfromDb(rigno);
        llrigDetails = findViewById(R.id.lllithorigDetails);
        rvRigLitho = findViewById(R.id.rvRigLitho); //Litho graph
        rvLegends = findViewById(R.id.rvRigLegends); //Legends

        flNoRigData = findViewById(R.id.flNoRigData);
        flNoLegendData = findViewById(R.id.flNoLegendData);


        tvrigGraphTitle = findViewById(R.id.tvrigGraphTitle);
        tvBorwellId = findViewById(R.id.tvBorwellId);
        ivrigGround = findViewById(R.id.ivrigGround);
        btn_back = findViewById(R.id.btn_back);

        tvBorwellId.setText(rigno);

        // With no rows, neither list gets an adapter, and the no-data frames keep the visibility
        // the layout gives them.
        if (objcasinglist != null && objcasinglist.size() > 0)
            drawlithodiagram(rigno);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ViewCasing.this, RigFieldDataMappingActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }



    /**
     * Queries the casing rows again instead of reusing those loaded in onCreate. Any exception
     * thrown while setting up the two lists is printed and swallowed, leaving the screen without
     * graphs.
     */
    private void drawlithodiagram(String rigno) {

        try {

            objcasinglist = new ArrayList<>();
            objcasinglist = db.getCasingdetailsfromDb(rigno);
            if (objcasinglist.size() > 0) {
                setLithoGraph(objcasinglist);
                setLithoGraphLegends(objcasinglist);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void setLithoGraph(List<rig_fld_diary_casing> dataList) {
        if (dataList.size() > 0) {
            flNoRigData.setVisibility(View.GONE);
            flNoLegendData.setVisibility(View.GONE);

            // Read during onCreate, before the first layout pass, so Android normally reports 0
            // here; the value is only printed, and the adapter gets a fixed height.
            int graphHeight = llrigDetails.getHeight();

            System.out.println("llrigDetails.getHeight()==="+llrigDetails.getHeight()+
                    "tvrigGraphTitle.getHeight()==="+tvrigGraphTitle.getHeight()+
                    "ivrigGround.getHeight()==="+ivrigGround.getHeight());

            System.out.println("graphHeight==="+graphHeight);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

            // Tells RecyclerView that its own size does not depend on adapter content, so item
            // changes do not trigger a relayout of the list itself.
            rvRigLitho.setHasFixedSize(true);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvRigLitho.setLayoutManager(mLayoutManager);
            // Each row's height becomes its share of 413 pixels, so the column totals about 413
            // pixels less what integer division truncates.
            RigLithoCasingAdapter mAdapter = new RigLithoCasingAdapter(this, dataList, 413);
            rvRigLitho.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }


    private void setLithoGraphLegends(List<rig_fld_diary_casing> litholist) {
        rvLegends.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLegends.setLayoutManager(mLayoutManager);
        // Legend rows come from the same casing list; this adapter takes the list first, then the
        // context.
        RigLegendsCasingAdapter mAdapter = new RigLegendsCasingAdapter( litholist, this);
        rvLegends.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


}
