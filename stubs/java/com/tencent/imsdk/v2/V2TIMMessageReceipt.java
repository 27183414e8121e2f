package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMessageReceipt: a read receipt of a one-to-one chat.
 * Nothing in-process sends receipts; the type exists for the listeners that accept them.
 */
public class V2TIMMessageReceipt {
}
