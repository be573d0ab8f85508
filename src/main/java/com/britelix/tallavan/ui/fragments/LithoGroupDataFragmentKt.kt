/*
 * Declares two file-private string keys that only code in this file can reach.
 */
@file:JvmName("LithoGroupDataFragmentKt")

package com.britelix.tallavan.ui.fragments

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"
