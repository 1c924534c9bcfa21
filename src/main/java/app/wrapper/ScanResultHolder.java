/*
 * Pairs a decode result with its frame; toString gives the decoded text.
 */
package app.wrapper;

import decoding.DecodeResult;

public final class ScanResultHolder {

    public DecodeResult result;
    public Frame frame;

    @Override
    public String toString() {
        return result.text;
    }
}
