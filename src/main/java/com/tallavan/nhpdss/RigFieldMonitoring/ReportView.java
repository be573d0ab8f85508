package com.tallavan.nhpdss.RigFieldMonitoring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.tallavan.nhpdss.databinding.ActivityReportsBinding;

/**
 * Shows one litho report (extras reportname, reporturl) in a WebView. Opened without a report,
 * as the dashboards' report card does, it hands on to ViewwebLitho, which lists the reports to
 * pick from and opens this screen again with the one picked.
 */
public class ReportView extends AppCompatActivity {
    ActivityReportsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String reporturl = getIntent().getStringExtra("reporturl");
        if (reporturl == null) {
            startActivity(new Intent(this, ViewwebLitho.class));
            finish();
            return;
        }
        binding = ActivityReportsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getIntent().getStringExtra("reportname"));
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl(reporturl);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ViewwebLitho.class));
        finish();
    }
}
