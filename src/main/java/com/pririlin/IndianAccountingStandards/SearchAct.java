package com.pririlin.IndianAccountingStandards;

import androidx.appcompat.app.AppCompatActivity;

public class SearchAct extends AppCompatActivity {
    public static int[] sessionIds = new int[0];
}
