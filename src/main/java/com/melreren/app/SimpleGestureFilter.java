package com.melreren.app;

/**
 * ThirdActivity declares a field of this type and calls nothing on it.
 */
public class SimpleGestureFilter
{
}
