/*
 * Abstract base class that adds nothing to AndroidX ViewModel.
 */
package com.elbevio.lib.framework.vm

import androidx.lifecycle.ViewModel

/**
 * Being abstract, it can only be used through subclasses.
 */
abstract class BaseViewMode : ViewModel()
