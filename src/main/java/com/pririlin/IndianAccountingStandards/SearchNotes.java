package com.pririlin.IndianAccountingStandards;

import androidx.appcompat.app.AppCompatActivity;

public class SearchNotes extends AppCompatActivity {
    public static int[] srNos = new int[0];
    public static String[] sectionNames = new String[0];
}
