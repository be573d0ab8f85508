package com.tallavan.nhpdss.wr.ui.fragments

/**
 * Argument keys; readers and writers must use these exact strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
