/*
 * Declares an empty interface, so any type can implement it without adding members.
 */
package com.meldalio.oneapp.coreinterface.data.entity

interface IServiceNameSetting
