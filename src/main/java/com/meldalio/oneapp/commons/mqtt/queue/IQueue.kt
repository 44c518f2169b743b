/*
 * Declares a queue of string payloads: add at the tail, peek at or remove the head, read its size,
 * and observe changes through a reactive subject of Resource values.
 */
package com.meldalio.oneapp.commons.mqtt.queue

import com.meldalio.oneapp.commons.mqtt.data.Resource
import shared.ReactiveSubject

interface IQueue {

    fun queueChangeSubject(): ReactiveSubject<Resource<IO>>

    fun peek(): String?

    fun size(): Int

    fun add(payload: String)

    fun removeHead()
}
