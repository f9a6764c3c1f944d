package com.belnorex.haile19.adapter;

/**
* 占位类 没有具体的逻辑代码
*/
class Placeholder {
}
