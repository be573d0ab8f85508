/*
 * Shows the lithology graph and its legend for one rig, whose id arrives in the "RigId" intent
 * extra and is also displayed as the borewell id. onCreate reads that rig's lithology rows from
 * the local database. Only when there are rows, drawlithodiagramdialog reads them again and fills
 * two vertical RecyclerViews: RigLithoGraphAdapter draws the layers and RigLegendsAdapter lists
 * their legends. With no rows both lists stay empty, and the no-data frames keep whatever
 * visibility the layout gives them. The back button opens RigFieldDataMappingActivity and finishes
 * this screen.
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
import com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel.rig_fld_diary_lithology;
import com.tallavan.nhpdss.database.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class ViewLithology extends AppCompatActivity {
    LinearLayout llrigDetails;
    RecyclerView rvRigLitho, rvLegends;
    DBHelper db;
    TextView tvrigGraphTitle, tvBorwellId;
    String rigno;

    List<rig_fld_diary_lithology> lithoList;
    FrameLayout flNoRigData, flNoLegendData;
    ImageView ivrigGround;
    Button btn_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_lithology);
        db = new DBHelper(this);
        rigno =getIntent().getStringExtra("RigId");
        lithoList = new ArrayList<>();
        lithoList = db.getLithodetailsfromDb(rigno);
        llrigDetails = findViewById(R.id.lllithorigDetails);
        rvRigLitho = findViewById(R.id.rvRigLithodialog);
        rvLegends = findViewById(R.id.rvRigLegendslitho);
        flNoRigData = findViewById(R.id.flNoRigData);
        flNoLegendData = findViewById(R.id.flNoLegendData);
        tvrigGraphTitle = findViewById(R.id.tvrigGraphTitle);
        tvBorwellId = findViewById(R.id.tvBorwellId);
        ivrigGround = findViewById(R.id.ivrigGround);
        btn_back = findViewById(R.id.btn_back);
        tvBorwellId.setText(rigno);
        // Drawing is skipped entirely for a rig that has no stored lithology rows.
        if (lithoList.size() > 0) {
            drawlithodiagramdialog(rigno);
        }
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewLithology.this, RigFieldDataMappingActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Reads the rows by rig number and builds both lists. Any exception from the query or the
     * adapter setup is printed, and the screen stays open without a graph.
     */
    private void drawlithodiagramdialog(String rigno) {
        try {
            lithoList = new ArrayList<>();
            lithoList = db.getLithodetailsfromDb(rigno);
            if (lithoList.size() > 0) {
                setLithoGraphdialog(lithoList);
                setLithoGraphLegendsdialog(lithoList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides both no-data frames before attaching the graph adapter, so they stay hidden once rows
     * are drawn. The measured heights are only printed, and the adapter receives the fixed value
     * 413 as its third argument.
     */
    private void setLithoGraphdialog(List<rig_fld_diary_lithology> lithoList) {
        if (lithoList.size() > 0) {
            flNoRigData.setVisibility(View.GONE);
            flNoLegendData.setVisibility(View.GONE);
            int graphHeight = llrigDetails.getHeight();
            System.out.println("llrigDetails.getHeight()===" + llrigDetails.getHeight() + "tvrigGraphTitle.getHeight()===" + tvrigGraphTitle.getHeight() + "ivrigGround.getHeight()===" + ivrigGround.getHeight());
            System.out.println("graphHeight===" + graphHeight);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvRigLitho.setHasFixedSize(true);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rvRigLitho.setLayoutManager(mLayoutManager);

            RigLithoGraphAdapter mAdapter = new RigLithoGraphAdapter(this, lithoList, 413);
            rvRigLitho.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Builds the legend list from the same rows that were passed to the graph adapter.
     */
    private void setLithoGraphLegendsdialog(List<rig_fld_diary_lithology> lithoList) {
        rvLegends.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLegends.setLayoutManager(mLayoutManager);
        RigLegendsAdapter mAdapter = new RigLegendsAdapter(lithoList, this);
        rvLegends.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


}
