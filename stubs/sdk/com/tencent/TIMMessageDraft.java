// Stand-in for the Tencent IM SDK (com.tencent.TIMMessageDraft). The app never saves a draft, so a
// conversation never holds one.
package com.tencent;

public class TIMMessageDraft {
}
