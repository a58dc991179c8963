// Stand-in for ML Kit subject segmentation: which outputs a segmenter produces.
package com.google.mlkit.vision.segmentation.subject;

public class SubjectSegmenterOptions {
    boolean foregroundConfidenceMask;
    boolean foregroundBitmap;
    SubjectResultOptions subjectResultOptions;

    public static class Builder {
        private final SubjectSegmenterOptions options = new SubjectSegmenterOptions();

        public Builder enableForegroundConfidenceMask() {
            options.foregroundConfidenceMask = true;
            return this;
        }

        public Builder enableForegroundBitmap() {
            options.foregroundBitmap = true;
            return this;
        }

        public Builder enableMultipleSubjects(SubjectResultOptions subjectResultOptions) {
            options.subjectResultOptions = subjectResultOptions;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so later builder calls change options
         * already built, unlike ML Kit's immutable result.
         */
        public SubjectSegmenterOptions build() {
            return options;
        }
    }

    // Which outputs each subject carries; without them no subjects are reported.
    public static class SubjectResultOptions {
        boolean confidenceMask;
        boolean subjectBitmap;

        public static class Builder {
            private final SubjectResultOptions options = new SubjectResultOptions();

            public Builder enableConfidenceMask() {
                options.confidenceMask = true;
                return this;
            }

            public Builder enableSubjectBitmap() {
                options.subjectBitmap = true;
                return this;
            }

            public SubjectResultOptions build() {
                return options;
            }
        }
    }
}
