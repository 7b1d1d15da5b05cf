package com.android.space.community.module.entity;

/**
 * A leader candidate; only the ranking is set so far.
 */
public class CandidateBean {

    private String ranking;

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }
}
