/*
 * Empty class whose only role is to carry the BindingBuildInfo annotation.
 */
package app.store;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {

}
