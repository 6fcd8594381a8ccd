package com.drarero.network.di

import dagger.Module

/**
 * The student app's services. This app is the teacher app and provides none.
 */
@Module
object StudentApiServiceModel
