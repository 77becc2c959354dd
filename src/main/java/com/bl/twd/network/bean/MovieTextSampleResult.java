package com.bl.twd.network.bean;

/**
 * Reply of 1132 (movie text samples); nothing of it is read.
 */
public class MovieTextSampleResult {
}
