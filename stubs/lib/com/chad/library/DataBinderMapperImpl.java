// Stand-in for the data-binding mapper of the com.chad.library adapter module, written for this
// project: the app lists it as a mapper dependency, and no layout of the app comes from it.
package com.chad.library;

/** Maps no layouts and no BR ids, like the base adapters' mapper. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
