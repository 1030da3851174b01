/*
 * Declares an empty generic interface with type parameter T and no members.
 */
package com.mitabex.base

interface ICallback<T>
