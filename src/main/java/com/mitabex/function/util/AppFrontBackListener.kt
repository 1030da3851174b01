package com.mitabex.function.util

/**
 * App前后台监听（适用于应用进程内监听）
 */
interface AppFrontBackListener  {

}
