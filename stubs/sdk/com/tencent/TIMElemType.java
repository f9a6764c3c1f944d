// Stand-in for the Tencent IM SDK (com.tencent.TIMElemType): the app sends and reads custom elements only.
package com.tencent;

public enum TIMElemType {
    Custom
}
