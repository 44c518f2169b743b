package com.meldalio.oneapp.core.data.entity;

/**
 * A company the signed-in customer belongs to (business customers).
 */
public interface ICompany {
}
