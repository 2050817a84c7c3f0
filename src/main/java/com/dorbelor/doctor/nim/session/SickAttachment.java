/*
 * Message attachment type that MyApplication pairs with SickMsgViewHolderGuess for display in
 * chat.
 */
package com.dorbelor.doctor.nim.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class SickAttachment implements MsgAttachment {
}
