package com.talmevio.app335;

/**
 * One entry of Activity_description's pager.
 */
public class model {
}
