/*
 * Declares an empty class that holds no fields and no behaviour.
 */
package com.android.space.community.module.entity.information;

public class ParticipateCommentBean {
}
