package com.brirara.android;

/**
 * The decoupled-authentication screen (the cardholder authenticates elsewhere): it shows the
 * shared info labels only, and has no portrait/landscape parts.
 */
public class DecoupledFragment extends ChallengeInfoFragment {
}
