/*
 * Holds review validation results: error messages for body and title, and warnings for the score
 * face.
 */
package com.norvitix.android.network.models;

import java.util.ArrayList;

public class ValidateReviewContentModel {
    public ErrorModel errors;
    public WarningModel warnings;

    public static class ErrorModel {
        /**
         * Lists start empty rather than null until replaced.
         */
        public ArrayList<String> body = new ArrayList<>();
        public ArrayList<String> title = new ArrayList<>();
    }

    public static class WarningModel {
        public ArrayList<String> scoreFace = new ArrayList<>();
    }
}
