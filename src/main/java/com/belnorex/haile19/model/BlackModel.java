package com.belnorex.haile19.model;

/**
 * A blocked user; ctime is when the block was made (also the paging cursor of the list).
 */
public class BlackModel extends PersonModel {
}
