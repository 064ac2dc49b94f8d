package com.chartboost.heliumsdk.impl;

public interface RequestMatcher {

    /**
     * Returns {@code true} if the given requests match.
     *
     * @param what the request to check
     * @param from the request it is compared with
     * @return {@code true} if the requests match
     */
    boolean matches(final SdkRequest what, final SdkRequest from);

    /**
     * Accepts any request as a match
     */
    final class AcceptAllMatcher implements RequestMatcher {
        public static final AcceptAllMatcher INSTANCE = new AcceptAllMatcher();

        @Override
        public boolean matches(final SdkRequest what, final SdkRequest from) {
            ParameterChecks.checkNotNull(what, "what");
            ParameterChecks.checkNotNull(from, "from");
            return true;
        }
    }
}
