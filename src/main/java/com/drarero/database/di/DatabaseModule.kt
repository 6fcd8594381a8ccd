/*
 * Gives the app one search history data source, backed by the search history DAO of the shared app
 * database built from the application context.
 */
package com.drarero.database.di

import android.content.Context
import com.drarero.database.datasource.SearchHistoryDataSource
import com.fenvonix.teacher.data.database.AppDataBase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DatabaseModule {

    @Provides
    @Singleton
    fun provideSearchHistoryDataSource(@ApplicationContext context: Context): SearchHistoryDataSource =
        SearchHistoryDataSource(AppDataBase.getInstance(context).getSearchHistoryDao())
}
