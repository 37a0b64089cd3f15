package com.telnotia.adapter;

/**
 * ThirdActivity declares a field of this type and calls nothing on it.
 */
public class Dialog_class
{
}
