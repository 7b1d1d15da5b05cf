package com.android.librarys.base.base;

public abstract class BaseActivity_ extends BaseActivity {
}
