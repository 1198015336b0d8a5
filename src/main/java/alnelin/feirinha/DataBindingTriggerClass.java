package alnelin.feirinha;

import androidx.databinding.BindingBuildInfo;

/**
 * <p>This is a build pipeline class used by data binding annotation processor
 * to generate the full project binding. Do not use it in your code!
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
