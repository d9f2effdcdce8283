package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's plain screens, those without a presenter: they set their layout and
 * listeners themselves in onCreate.
 */
public abstract class BuffPlainBaseActivity extends AppCompatActivity {
}
