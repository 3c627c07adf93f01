package com.qmuiteam.qmui.arch;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for QMUI's QMUIActivity (QMUI is not served): the base of the app's activities, an
 * AppCompatActivity.
 */
public class QMUIActivity extends AppCompatActivity {
}
