package com.drarero.network.data

class CreateInteractionBean
