package com.github.kr328.clash;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class carrying the data binding build info.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
